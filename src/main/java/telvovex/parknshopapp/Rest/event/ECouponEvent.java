package telvovex.parknshopapp.Rest.event;

/** Answer to Navigator.getECoupons: an ECouponResponse as its data object. */
public class ECouponEvent extends BaseEvent {
}
