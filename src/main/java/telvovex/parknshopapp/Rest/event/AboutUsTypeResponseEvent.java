/*
 * Carries an AboutUsTypeResponse with BaseEvent's success flag and error details. The response
 * stays null until setAboutUsTypeResponse is called.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.AboutUsTypeResponse;

public class AboutUsTypeResponseEvent extends BaseEvent {
    AboutUsTypeResponse aboutUsTypeResponse;

    public AboutUsTypeResponse getAboutUsTypeResponse() {
        return aboutUsTypeResponse;
    }

    public void setAboutUsTypeResponse(AboutUsTypeResponse aboutUsTypeResponse) {
        this.aboutUsTypeResponse = aboutUsTypeResponse;
    }
}
