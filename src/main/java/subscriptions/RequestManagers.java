/*
 * Groups the product, item and category request managers so callers can reach each one and cancel
 * all their work with one call.
 */
package subscriptions;

public class RequestManagers {

    private final ProductRequestManager productManager;
    private final ItemRequestManager itemManager;
    private final CategoryRequestManager categoryManager;

    public RequestManagers(ProductRequestManager productManager,
                           ItemRequestManager itemManager,
                           CategoryRequestManager categoryManager) {
        this.productManager = productManager;
        this.itemManager = itemManager;
        this.categoryManager = categoryManager;
    }

    /**
     * Clears the subscriptions of all three managers, in product, item, category order.
     */
    public void clearAll() {
        productManager.clearAll();
        itemManager.clearAll();
        categoryManager.clearAll();
    }

    public ProductRequestManager getProductManager() {
        return productManager;
    }

    public CategoryRequestManager getCategoryManager() {
        return categoryManager;
    }

    public ItemRequestManager getItemManager() {
        return itemManager;
    }
}
