/*
 * Rebuilds a Firebase ComponentRegistrar's component list so that each component with a non-null
 * name gets a TracedComponentFactory. Unnamed components pass through untouched, and the list
 * keeps the registrar's order.
 */
package app.components.tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import kc.f_2;

/**
 * Wraps the factory of every named component with tracing
 */
public final class TracingComponentRegistrar implements f_2 {
    @Override
    public final List<kc.b_2<?>> a(ComponentRegistrar registrar) {
        ArrayList components = new ArrayList<>();
        for (kc.b_2<?> component : registrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                TracedComponentFactory factory = new TracedComponentFactory(name, component);
                // The copy keeps every field but the factory. The new factory holds the original
                // component, so creation still reaches the original factory.
                component = new kc.b_2<>(name, component.b, component.c, component.d, component.e, factory, component.g);
            }
            components.add(component);
        }
        return components;
    }
}
