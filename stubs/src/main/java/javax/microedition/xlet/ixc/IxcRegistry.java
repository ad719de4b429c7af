// Stand-in for the Xlet container's inter-Xlet communication registry: one java.rmi Registry shared in the process.
package javax.microedition.xlet.ixc;

import java.lang.reflect.Method;
import java.rmi.AccessException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.Registry;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.xlet.XletContext;

/**
 * All Xlets of the process share the names. The Xlets run in one class loader here, so a lookup hands back the bound
 * object itself. As with real IXC, an object can only be bound if every method of its remote interfaces declares
 * RemoteException; otherwise binding throws StubException.
 */
public class IxcRegistry implements Registry {

	private static final IxcRegistry registry = new IxcRegistry();
	private final Map<String, Remote> bound = new HashMap<String, Remote>();

	private IxcRegistry() {
	}

	public static IxcRegistry getRegistry(XletContext context) {
		return registry;
	}

	public synchronized Remote lookup(String name) throws RemoteException, NotBoundException, AccessException {
		Remote object = bound.get(name);
		if (object == null) {
			throw new NotBoundException(name);
		}
		return object;
	}

	public synchronized void bind(String name, Remote object)
			throws RemoteException, AlreadyBoundException, AccessException {
		if (bound.containsKey(name)) {
			throw new AlreadyBoundException(name);
		}
		rebind(name, object);
	}

	public synchronized void rebind(String name, Remote object) throws RemoteException, AccessException {
		checkRemote(object);
		bound.put(name, object);
	}

	public synchronized void unbind(String name) throws RemoteException, NotBoundException, AccessException {
		if (bound.remove(name) == null) {
			throw new NotBoundException(name);
		}
	}

	public synchronized String[] list() throws RemoteException, AccessException {
		String[] names = bound.keySet().toArray(new String[bound.size()]);
		Arrays.sort(names);
		return names;
	}

	/**
	 * Only checks that each method declares RemoteException. Real IXC also rejects argument and
	 * return types that are neither Serializable nor Remote.
	 */
	private static void checkRemote(Remote object) throws StubException {
		if (object == null) {
			throw new StubException("No object to bind");
		}
		for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
			Class<?>[] interfaces = type.getInterfaces();
			for (int i = 0; i < interfaces.length; i++) {
				if (Remote.class.isAssignableFrom(interfaces[i])) {
					Method[] methods = interfaces[i].getMethods();
					for (int m = 0; m < methods.length; m++) {
						if (!Arrays.asList(methods[m].getExceptionTypes()).contains(RemoteException.class)) {
							throw new StubException(methods[m] + " does not declare RemoteException");
						}
					}
				}
			}
		}
	}
}
