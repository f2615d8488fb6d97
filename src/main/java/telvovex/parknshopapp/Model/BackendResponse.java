package telvovex.parknshopapp.Model;

/**
 * Base of the back-end responses whose payload sits under "results"; the error fields come with a
 * failed request.
 */
public class BackendResponse extends ErrorCode {
}
