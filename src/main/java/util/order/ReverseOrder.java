/*
 * Mirror of NaturalOrder that calls b.compareTo(a), so compare(1, 2) is positive and larger values
 * sort first. Nulls are rejected the same way, and reversed returns the NaturalOrder singleton.
 */
package util.order;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

final class ReverseOrder implements Comparator<Comparable<Object>> {

	public static final ReverseOrder INSTANCE = new ReverseOrder();

	private ReverseOrder() {
	}

	public final int compareReverse(Comparable<Object> a, Comparable<Object> b) {
		Intrinsics.checkNotNullParameter(a, "a");
		Intrinsics.checkNotNullParameter(b, "b");
		return b.compareTo(a);
	}

	@Override
	public int compare(Comparable<Object> a, Comparable<Object> b) {
		return compareReverse(a, b);
	}

	@Override
	public final Comparator reversed() {
		return NaturalOrder.INSTANCE;
	}
}
