package telvovex.parknshopapp.Model;

/**
 * Adds no fields to ErrorCode, so it carries only the inherited error code, message and field
 * errors.
 */
public class EmptyJson extends ErrorCode { }
