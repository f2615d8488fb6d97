/*
 * Adds nothing to BackendResponse, so only its inherited members apply.
 */
package telvovex.parknshopapp.Model;

public class ReportOrderResponse extends BackendResponse {
}
