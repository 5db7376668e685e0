/*
 * Shared Provider whose one instance is created lazily when the nested holder class first loads;
 * each get or newFlag call still returns a fresh, unset BooleanFlag.
 */
package location;

import javax.inject.Provider;

public final class SingletonFactory implements Provider {

	private static abstract class Holder {

		private static final SingletonFactory INSTANCE = new SingletonFactory();

		static SingletonFactory getInstance() {
			return INSTANCE;
		}
	}

	public static SingletonFactory getInstance() {
		return Holder.getInstance();
	}

	public static BooleanFlag newFlag() {
		return new BooleanFlag();
	}

	@Override
	public BooleanFlag get() {
		return newFlag();
	}
}
