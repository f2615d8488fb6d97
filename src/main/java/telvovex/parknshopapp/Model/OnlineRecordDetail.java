package telvovex.parknshopapp.Model;

public class OnlineRecordDetail {
}
