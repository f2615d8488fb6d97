package telvovex.parknshopapp.Model;

/**
 * Base of the responses that carry a status: the error code and message the server sends with a
 * failed request.
 */
public class BaseStatus extends ErrorCode {
}
