/*
 * Wraps one PromotionResponse.Data record in a BaseStatus response, read and written through its
 * accessors.
 */
package telvovex.parknshopapp.Model;

public class PromotionItemResponse extends BaseStatus {
	private PromotionResponse.Data data;

	public void setData(PromotionResponse.Data data){
		this.data = data;
	}

	public PromotionResponse.Data getData(){
		return this.data;
	}
}
