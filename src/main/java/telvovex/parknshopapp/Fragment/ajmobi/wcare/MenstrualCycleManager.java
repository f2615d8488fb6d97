package telvovex.parknshopapp.Fragment.ajmobi.wcare;

import com.orhanobut.hawk.Hawk;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The period calendar's arithmetic: from the last period's first day, the cycle length and the
 * period length it finds the next period, the day of ovulation (14 days before the next period)
 * and whether a day falls in a period. The values are kept under the mc_ keys of the app's store,
 * where the calendar's forms also write them.
 */
public class MenstrualCycleManager {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final int DEFAULT_PERIOD_LENGTH = 5;

    private static MenstrualCycleManager instance;

    public static MenstrualCycleManager getInstance() {
        if (instance == null) {
            instance = new MenstrualCycleManager();
        }
        return instance;
    }

    public void setLastPeriodDate(Date date) {
        Hawk.put("mc_select_date", date);
    }

    public Date getLastPeriodDate() {
        return Hawk.get("mc_select_date");
    }

    public void setCycleLength(int days) {
        Hawk.put("mc_cycle", days);
    }

    public int getCycleLength() {
        Integer cycle = Hawk.get("mc_cycle");
        return cycle == null ? 0 : cycle;
    }

    public int getPeriodLength() {
        Integer period = Hawk.get("mc_period");
        return period == null ? DEFAULT_PERIOD_LENGTH : period;
    }

    /** Whether the first-run form has been filled in. */
    public boolean isSetUp() {
        return getLastPeriodDate() != null && getCycleLength() > 0;
    }

    /** The cycle length set, averaged with the cycle lengths of the past periods added. */
    public int getAverageCycleLength() {
        ArrayList<Integer> history = Hawk.get("mc_user_history_cycle_days");
        int sum = getCycleLength(), count = 1;
        if (history != null) {
            for (Number days : history) {
                sum += days.intValue();
                count++;
            }
        }
        return Math.round((float) sum / count);
    }

    /** The first day of the first period that starts after the given day. */
    public Date getNextPeriodDate(Date today) {
        Calendar next = startOfDay(getLastPeriodDate());
        Calendar day = startOfDay(today);
        int cycle = getAverageCycleLength();
        while (!next.after(day)) {
            next.add(Calendar.DAY_OF_MONTH, cycle);
        }
        return next.getTime();
    }

    public Date getOvulationDate(Date today) {
        Calendar ovulation = startOfDay(getNextPeriodDate(today));
        ovulation.add(Calendar.DAY_OF_MONTH, -14);
        return ovulation.getTime();
    }

    /** Whether the day lies in a period: the last one or one the cycle brings after it. */
    public boolean isPeriodDay(Date date) {
        long daysSinceStart = Math.round((startOfDay(date).getTimeInMillis() - startOfDay(getLastPeriodDate()).getTimeInMillis()) / (double) DAY);
        return daysSinceStart >= 0 && daysSinceStart % getAverageCycleLength() < getPeriodLength();
    }

    /** Days from the given day to the next period's first day. */
    public int getDaysToNextPeriod(Date today) {
        return (int) Math.round((getNextPeriodDate(today).getTime() - startOfDay(today).getTimeInMillis()) / (double) DAY);
    }

    static Calendar startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}
