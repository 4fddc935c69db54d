/*
 * Holds one product group's money amounts keyed by week number, and recomputes the group total
 * each time an amount is put through putAmount.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuMoney;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WeekAmountModel extends DataModel {
    private String productGroupName;
    private AuMoney totalAmount = new AuMoney(0.0);
    /**
     * Keyed by week number; putting the same week twice replaces the earlier amount, and the total
     * then counts only the new one.
     */
    private Map<Integer, AuMoney> amounts = new HashMap<Integer, AuMoney>();

	public WeekAmountModel(int id) {
		super(id);
	}

    public AuMoney getTotalAmount() {
        return totalAmount;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public void setProductGroupName(String productGroupName) {
        this.productGroupName = productGroupName;
    }

    /**
     * This is the live map, so entries changed through it directly are not reflected in
     * totalAmount until the next putAmount call.
     */
    public Map<Integer, AuMoney> getAmounts() {
        return amounts;
    }

    public void putAmount(Integer week, AuMoney amount) {
        amounts.put(week, amount);
        recalcTotalAmount();
    }

    /**
     * Rebuilds the total from scratch by summing every entry as a double; for example, week 1 at
     * 10.5 plus week 2 at 4.5 gives 15.0, and a null amount in the map would throw
     * NullPointerException here.
     */
    private void recalcTotalAmount() {
        double t = 0;
        Iterator it = amounts.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry)it.next();
            AuMoney amount = (AuMoney) pair.getValue();
            t += amount.doubleValue();
        }
        totalAmount = new AuMoney(t);
    }
}
