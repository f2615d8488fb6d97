package telvovex.parknshopapp.View;

import android.view.View;
import android.view.ViewGroup;

import telvovex.parknshopapp.MyApplication;
import telvovex.parknshopapp.Rest.event.CheckoutButtonGroupEvent;

/**
 * The CheckoutButtons of one layout acting as one choice: pressing one selects it, unselects the
 * others and posts a CheckoutButtonGroupEvent with its position and the group.
 */
public class CheckoutButtonGroup {

    /** Numbers the group's buttons in layout order and makes each press select it and report it. */
    public static void handleGroup(final ViewGroup group) {
        int position = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckoutButton) {
                final CheckoutButton button = (CheckoutButton) group.getChildAt(i);
                button.setPosition(position++);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        manualOnClickButton(group, button.getPosition());
                        MyApplication.getInstance().eventBus.post(new CheckoutButtonGroupEvent(button.getPosition(), group));
                    }
                });
            }
        }
    }

    /** Selects the button at the position, as a press would, without reporting it. */
    public static void manualOnClickButton(ViewGroup group, int position) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CheckoutButton) {
                CheckoutButton button = (CheckoutButton) group.getChildAt(i);
                if (button.getPosition() == position) {
                    button.setSelected();
                } else {
                    button.unSelect();
                }
            }
        }
    }

    /** Whether the event came from this group. */
    public static boolean checkSource(CheckoutButtonGroupEvent event, ViewGroup group) {
        return event.getGroup() == group;
    }
}
