package telvovex.parknshopapp.Watson.Fragment;

import android.support.v4.app.FragmentManager;

import java.util.List;

import telvovex.parknshopapp.Base.BaseActivity;
import telvovex.parknshopapp.Fragment.Category.CategoryAdapter;
import telvovex.parknshopapp.Model.Category.CategoryDrawerItem;

/** The category tabs of the side menu's category screen: the same pages as CategoryAdapter's. */
public class CategoryPagerAdapter extends CategoryAdapter {

    public CategoryPagerAdapter(FragmentManager fm, List<CategoryDrawerItem> categories, BaseActivity activity) {
        super(fm, categories, activity);
    }
}
