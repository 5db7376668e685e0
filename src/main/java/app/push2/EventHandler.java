/*
 * Receives one named event with its data map and a context to act in.
 */
package app.push2;

import android.content.Context;

import java.util.Map;

public interface EventHandler {
    void handle(Context context, String name, Map map);
}
