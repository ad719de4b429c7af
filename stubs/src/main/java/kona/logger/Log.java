// Stand-in for the kona logger's Log: hands loggers out from microlog's LoggerFactory.
package kona.logger;

import net.sf.microlog.core.Logger;
import net.sf.microlog.core.LoggerFactory;

public class Log {

	private static final Log instance = new Log();

	private Log() {
	}

	public static Log getInstance() {
		return instance;
	}

	public static Logger createLogger(String name) {
		return LoggerFactory.getLogger(name);
	}
}
