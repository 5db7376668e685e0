/*
 * Wraps each component of a Firebase registrar so that creating a named component is recorded as
 * an android.os.Trace section under its name. Components with a null name pass through unchanged,
 * and the result keeps one entry per component in registrar order.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class ComponentProcessor implements ComponentRegistrarProcessor {

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> result = new ArrayList<>();
        for (final Component component : registrar.getComponents()) {
            final String name = component.getName();
            // Named components get a factory that traces their creation under that name.
            Component<?> traced =
                    name == null
                            ? component
                            : component.withFactory(
                                    container -> {
                                        try {
                                            android.os.Trace.beginSection(name);
                                            // Calls the original component's factory, captured
                                            // before wrapping, so the wrapper does not call
                                            // itself; the finally block closes the section even
                                            // when the factory throws.
                                            return component.getFactory().create(container);
                                        } finally {
                                            android.os.Trace.endSection();
                                        }
                                    });
            result.add(traced);
        }
        return result;
    }
}
