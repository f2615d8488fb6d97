/*
 * Holds one chat entry. For messages of type "gift", the constructor parses text as JSON to fill
 * imageUrl and giftTitle; for other types, imageUrl comes from the argument.
 */
package app.store.adapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessage {
    public String userId;
    public String text;
    public String imageUrl;
    public String type;
    public String giftTitle;

    public ChatMessage(String userId,
                String text,
                String imageUrl,
                String type) {

        this.userId = userId;
        this.text = text;
        this.type = type;
        // Both start empty so that a gift whose JSON fails keeps non-null fields, which
        // ChatAdapter tests with isEmpty.
        this.imageUrl = "";
        this.giftTitle = "";

        if (type.equals("gift")) {
            String txtData = text;
            JSONObject jsonData;

            try {
                jsonData = new JSONObject(txtData);

                // getString throws on a missing key: if user_img is present but item_img is
                // missing, imageUrl is set and giftTitle stays empty.
                this.imageUrl = jsonData.getString("user_img");
                String itemImage = jsonData.getString("item_img");
                this.giftTitle = jsonData.getString("item_title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.imageUrl = imageUrl;
        }
    }
}
