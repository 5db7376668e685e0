package app.components;

import E6.p_2;

public interface ComponentFactory extends Component, p_2 {

    /**
     * Builder type returned by getFactory; declares no members itself.
     */
    public interface ComponentFactoryBuilder extends TypedComponent, p_2 {

    }

    ComponentFactoryBuilder getFactory();

    Object combine(Object componentKey, Object obj);

}
