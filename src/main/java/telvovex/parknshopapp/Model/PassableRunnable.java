/*
 * A Runnable whose run method does nothing, also declared Serializable.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class PassableRunnable implements Serializable,Runnable{


	@Override
	public void run() {

	}


}
