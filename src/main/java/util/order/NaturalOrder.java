/*
 * Singleton comparator that uses each value's own compareTo, so compare(1, 2) is negative. Both
 * arguments must be non-null, or the Kotlin intrinsic check throws. reversed returns the
 * ReverseOrder singleton instead of a new wrapper.
 */
package util.order;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class NaturalOrder implements Comparator<Comparable<Object>> {

	public static final NaturalOrder INSTANCE = new NaturalOrder();

	private NaturalOrder() {
	}

	public final int compareNatural(Comparable<Object> a, Comparable<Object> b) {
		Intrinsics.checkNotNullParameter(a, "a");
		Intrinsics.checkNotNullParameter(b, "b");
		return a.compareTo(b);
	}

	@Override
	public int compare(Comparable<Object> a, Comparable<Object> b) {
		return compareNatural(a, b);
	}

	@Override
	public final Comparator reversed() {
		return ReverseOrder.INSTANCE;
	}
}
