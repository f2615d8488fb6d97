/*
 * Updates the basket item in an action bar menu so that its icon reflects the total quantity that
 * Member reports. The single static method reads that count once and matches it against a switch
 * with one case for each value from 0 through 99. It then sets the menu item's icon to the
 * drawable whose name ends in the same number. Any other count, including 100 and above and any
 * negative value, falls to the default case and shows the drawable ending in 100.
 */
package com.oblenor.android.lorrevo.object;

import android.view.Menu;

import com.oblenor.android.lorrevo.R;

/**
 * Has no fields and is used only through its static method, so there is no instance state to
 * create or reset between calls, and each call reflects only the count at that moment.
 */
public class ActionBarBasket {
	/**
	 * Precondition: menu must already contain an item with id R.id.action_basket, because every
	 * branch calls setIcon directly on the result of findItem, and Android's Menu.findItem returns
	 * null when no item has that id. Call it after the menu is inflated and again whenever the
	 * quantity changes, since nothing here watches for changes.
	 */
	public static void setMenuBasket(Menu menu) {

		// The count is read exactly once here; the switch then picks one branch, and the break
		// closing each case stops fall-through, so exactly one setIcon call runs per invocation.
		switch (Member.getTotalQuantity()) {

			// A count of 0 has its own drawable rather than going to the default, so an empty
			// basket is shown differently from a large count.
			case 0:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_0);break;
			// Every case follows the same pattern, in which count n maps to shopping_cart_n. For
			// example, a count of 7 jumps to case 7 and sets shopping_cart_7. The mapping is
			// written out by hand rather than computed, so each case label and its resource name
			// must be kept in step when drawables are added or renamed.
			case 1:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_1);break;
			case 2:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_2);break;
			case 3:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_3);break;
			case 4:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_4);break;
			case 5:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_5);break;
			case 6:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_6);break;
			case 7:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_7);break;
			case 8:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_8);break;
			case 9:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_9);break;
			case 10:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_10);break;
			case 11:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_11);break;
			case 12:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_12);break;
			case 13:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_13);break;
			case 14:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_14);break;
			case 15:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_15);break;
			case 16:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_16);break;
			case 17:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_17);break;
			case 18:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_18);break;
			case 19:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_19);break;
			case 20:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_20);break;
			case 21:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_21);break;
			case 22:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_22);break;
			case 23:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_23);break;
			case 24:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_24);break;
			case 25:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_25);break;
			case 26:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_26);break;
			case 27:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_27);break;
			case 28:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_28);break;
			case 29:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_29);break;
			case 30:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_30);break;
			case 31:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_31);break;
			case 32:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_32);break;
			case 33:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_33);break;
			case 34:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_34);break;
			case 35:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_35);break;
			case 36:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_36);break;
			case 37:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_37);break;
			case 38:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_38);break;
			case 39:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_39);break;
			case 40:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_40);break;
			case 41:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_41);break;
			case 42:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_42);break;
			case 43:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_43);break;
			case 44:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_44);break;
			case 45:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_45);break;
			case 46:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_46);break;
			case 47:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_47);break;
			case 48:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_48);break;
			case 49:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_49);break;
			// A switch matches by value, so the ascending order of these cases does not affect
			// which branch runs; removing a label would send that count to the default instead.
			case 50:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_50);break;
			case 51:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_51);break;
			case 52:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_52);break;
			case 53:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_53);break;
			case 54:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_54);break;
			case 55:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_55);break;
			case 56:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_56);break;
			case 57:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_57);break;
			case 58:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_58);break;
			case 59:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_59);break;
			case 60:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_60);break;
			case 61:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_61);break;
			case 62:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_62);break;
			case 63:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_63);break;
			case 64:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_64);break;
			case 65:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_65);break;
			case 66:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_66);break;
			case 67:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_67);break;
			case 68:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_68);break;
			case 69:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_69);break;
			case 70:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_70);break;
			case 71:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_71);break;
			case 72:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_72);break;
			case 73:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_73);break;
			case 74:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_74);break;
			case 75:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_75);break;
			case 76:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_76);break;
			case 77:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_77);break;
			case 78:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_78);break;
			case 79:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_79);break;
			case 80:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_80);break;
			case 81:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_81);break;
			case 82:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_82);break;
			case 83:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_83);break;
			case 84:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_84);break;
			case 85:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_85);break;
			case 86:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_86);break;
			case 87:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_87);break;
			case 88:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_88);break;
			case 89:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_89);break;
			case 90:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_90);break;
			case 91:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_91);break;
			case 92:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_92);break;
			case 93:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_93);break;
			case 94:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_94);break;
			case 95:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_95);break;
			case 96:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_96);break;
			case 97:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_97);break;
			case 98:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_98);break;
			// 99 is the highest count with its own drawable; a count of 100 matches no label and
			// reaches the default below.
			case 99:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_99);break;
			// Catches every value that has no label above. For example, a count of 150 and a count
			// of -1 both land here and show shopping_cart_100, so counts past 99 all look the same
			// and a negative count is not told apart from a large one.
			default:menu.findItem(R.id.action_basket).setIcon(R.drawable.shopping_cart_100);break;
		}
	}

}
