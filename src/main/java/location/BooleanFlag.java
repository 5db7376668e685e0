/*
 * A one-way flag: it starts unset and, once set, stays set.
 */
package location;

public final class BooleanFlag implements StateFlag, Settable{

	private boolean set = false;

	@Override
	public boolean isSet(){
		return set;
	}

	@Override
	public void set(){
		set = true;
	}
}
