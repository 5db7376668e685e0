/*
 * Untyped list helpers that each build and return a new ArrayList.
 */
package app.platform;

import java.util.ArrayList;
import java.util.List;

public abstract class CollectionUtils {
	/**
	 * Keeps matching items in input order; an empty input gives an empty list.
	 */
	public static List filter(final List input, final Matcher2 matcher) {
		final List output = new ArrayList<>();
		for (Object item: input) {
			if (matcher.matches(item)) {
				output.add(item);
			}
		}
		return output;
	}

	public static List map2(final List input, final Mapper mapper) {
		final List output = new ArrayList<>();
		for (Object item: input) {
			Object mapped = mapper.map(item);
			// Null results from the mapper are dropped, so the output can be shorter than the
			// input.
			if (mapped != null) {
				output.add(mapped);
			}
		}
		return output;
	}

	public interface Mapper {
		Object map(Object input);
	}

	public interface Matcher2 {
		boolean matches(Object object);
	}
}
