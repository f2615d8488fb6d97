package telvovex.parknshopapp.Model;

/**
 * Body of the card-gateway request: the saved card's reference id and whether to keep the card.
 */
public class wirecardRequest {
    String referenceId;
    boolean saveCard;

    public wirecardRequest(String referenceId, boolean saveCard) {
        this.referenceId = referenceId;
        this.saveCard = saveCard;
    }
}
