/*
 * Models inbox entries, each with a status, ids, a post date, a section key and a message whose En
 * part holds inbox and message text.
 */
package telvovex.parknshopapp.Model;

import java.util.ArrayList;

public class InboxResponse extends BaseStatus {
    public ArrayList<InboxResponse.Data> data;
    public class Data{
        public Section section;
        public String status;
        public String id;
        public String refId;
        public String postDate;
        public Message message;

        public String getStatus(){
            return status;
        }

        public String getId(){
            return id;
        }

        public String getRefId(){
            return refId;
        }

        public String getPostDate(){
            return postDate;
        }

        /**
         * Message and its En can each be null, so chained calls such as
         * getMessage().getEn().getInbox() need checks at each step.
         */
        public Message getMessage(){
            return message;
        }


        public Section getSection(){
            return  section;
        }

        public class Section{
            public String key;

            public String getKey(){
                return key;
            }
        }

        public class Message{
            public En en;

            public En getEn(){
                return en;
            }

            public  class En{
                public String inbox;
                public String message;

                /**
                 * Replaces null with "" and stores it. getMessage has no such fallback and can
                 * return null.
                 */
                public String getInbox(){
                    if(inbox==null){
                        inbox = "";
                    }

                    return  inbox;
                }

                public String getMessage(){
                    return message;
                }
            }
        }
    }

    /**
     * Creates and stores an empty list when data is null, so callers can loop without a null
     * check.
     */
    public ArrayList<InboxResponse.Data> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }
}
