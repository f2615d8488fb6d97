/*
 * Reply describing device authorization for a card: results.device_authorize_info holds the card
 * number, a count, a list of devices and an edit time.
 */
package telvovex.parknshopapp.Model;

import java.util.List;

public class DeviceAuthorizeInfoResponse extends BackendResponse {

    public Results results;

    public class Results {
        public DeviceAuthorizeInfo device_authorize_info;
    }

    public class DeviceAuthorizeInfo {
        public int id;
        public String card_number;
        /**
         * Kept apart from authorize_device, and nothing here checks that it matches that list's
         * size.
         */
        public int authorize_count;
        public List<DeviceInfo> authorize_device;
        public String edit_datetime;
    }

    public class DeviceInfo {
        /**
         * Each device entry holds only uuid, model and platform strings.
         */
        public String uuid;
        public String model;
        public String platform;
    }
}
