/*
 * Holds a CategoryTree alongside BaseEvent's success and error fields. The tree is null until
 * setCategoryTree stores one.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.Category.CategoryTree;

public class CategoryTreeEvent extends BaseEvent {
    CategoryTree categoryTree;

    public CategoryTree getCategoryTree() {
        return categoryTree;
    }

    public void setCategoryTree(CategoryTree categoryTree) {
        this.categoryTree = categoryTree;
    }
}
