// Stand-in for stringtree's JSONValidatingWriter: a JSONWriter that refuses what JSON can't hold.
package org.stringtree.json;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class JSONValidatingWriter extends JSONWriter {

	public String write(Object object) {
		validate(object);
		return super.write(object);
	}

	private static void validate(Object value) {
		if (value instanceof Map) {
			for (Iterator<?> it = ((Map<?, ?>) value).entrySet().iterator(); it.hasNext();) {
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
				if (!(entry.getKey() instanceof String)) {
					throw new IllegalArgumentException("Not a JSON key: " + entry.getKey());
				}
				validate(entry.getValue());
			}
		} else if (value instanceof Collection) {
			for (Iterator<?> it = ((Collection<?>) value).iterator(); it.hasNext();) {
				validate(it.next());
			}
		} else if (value instanceof Number && !Double.isInfinite(((Number) value).doubleValue())
				&& !Double.isNaN(((Number) value).doubleValue())) {
			return;
		} else if (value != null && !(value instanceof String) && !(value instanceof Boolean)) {
			throw new IllegalArgumentException("Not a JSON value: " + value);
		}
	}
}
