/*
 * Carries a CalorieCalculationResponse with BaseEvent's success flag, error code and message. The
 * response is stored by reference and stays null until setCalorieCalculationResponse is called.
 */
package telvovex.parknshopapp.Rest.event;

import telvovex.parknshopapp.Model.CalorieCalculationResponse;

public class GetCalorieCalculationResponseEvent extends BaseEvent {
    CalorieCalculationResponse calorieCalculationResponse;

    public CalorieCalculationResponse getCalorieCalculationResponse() {
        return calorieCalculationResponse;
    }

    public void setCalorieCalculationResponse(CalorieCalculationResponse calorieCalculationResponse) {
        this.calorieCalculationResponse = calorieCalculationResponse;
    }
}
