/*
 * Extends ErrorCode and nests an inner Product subclass that adds no members.
 */
package telvovex.parknshopapp.Model;

import java.io.Serializable;

public class ProductTemp extends ErrorCode implements Serializable{
    public class Product extends telvovex.parknshopapp.Model.Product{
    }
}
