package telvovex.parknshopapp.Fragment.InstaHair;

/** One touch point of an outline traced over the photo. */
public class PathPoint {
    public int x;
    public int y;
}
