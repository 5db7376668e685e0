/*
 * Exposes one product of the graph: the composite push EventHandler.
 */
package app.di5;

import app.push2.EventHandler;

public interface Component {
    EventHandler eventHandler();
}
