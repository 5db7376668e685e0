/*
 * Keeps one CarouselBinder per model and hands carousel holders between them. bind detaches the
 * holder from every binder, then attaches it to the model's binder. If the model has none yet, one
 * is created through the factory and given the registry's single shared RecycledViewPool.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BinderRegistry {

    private BinderFactory factory;
    private Map binders = new HashMap();
    private RecyclerView.RecycledViewPool viewPool;

    public BinderRegistry(BinderFactory factory) {
        this(factory, 2);
    }

    public BinderRegistry(BinderFactory factory, int maxPoolSize) {
        this.factory = factory;
        initViewPool(maxPoolSize);
    }

    private void initViewPool(int maxPoolSize) {
        viewPool = new RecyclerView.RecycledViewPool();
        int POSITION = 0;
        // With the default size of 2, view types 0 and 1 each keep up to 8 recycled views.
        int MAX_SCRAP = 8;
        while (POSITION < maxPoolSize) {
            viewPool.setMaxRecycledViews(POSITION, MAX_SCRAP);
            POSITION++;
        }
    }

    public void bind(Object obj, CarouselViewHolder holder) {
        CarouselBinder binder = (CarouselBinder) binders.get(obj);
        // Lets the holder's previous binder save its scroll state and drop its listeners before a
        // new binder attaches.
        rebindAll(holder);
        if (binder == null) {
            binder = factory.createBinder(obj, viewPool);
            binder.attach(holder);
            binders.put(obj, binder);
        } else {
            binder.attach(holder);
        }
    }

    public void rebindAll(CarouselViewHolder holder) {
        for (Map.Entry entry : (Set<Map.Entry>) binders.entrySet()) {
            CarouselBinder binder = (CarouselBinder) entry.getValue();
            binder.detach(holder);
        }
    }

}
