/*
 * Holds a period's push events as its list elements, together with the distributor, the period and
 * the viewing user's name. The period and currency getters derive header text from those fields,
 * leaving period formatting to PeriodInfo. resort reorders the elements in place by a getter named
 * at run time and called through reflection, so any element class with a public getter taking no
 * arguments can serve as the sort key.
 */
package compass.aurora.business.reporting;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import compass.aurora.business.Distributor;
import compass.aurora.business.Period;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

/**
 * The changes of a distributor's shipment plan in a period, one PushEvent per product group,
 * with the period they are shown for and the name of the user looking at them.
 */
public class PushEventList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	/** resort: compare the values as numbers. */
	public static final int NUMBER_VALUES = 1;
	/** resort: compare the values as text. */
	public static final int TEXT_VALUES = 2;

	private Distributor distributor;
	private Period period;
	private String creatorName;

	public PushEventList() {
	}

	public PushEventList(OID oid) {
		super(oid);
	}

	public Distributor getDistributor() {
		return distributor;
	}

	public void setDistributor(Distributor distributor) {
		this.distributor = distributor;
	}

	public Period getPeriod() {
		return period;
	}

	public void setPeriod(Period period) {
		this.period = period;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * The code of the distributor's currency the amounts are in, or null without a distributor.
	 */
	public String getCurrencySapCode() {
		return distributor == null ? null : distributor.getCurrencySapCode();
	}

	/**
	 * The period's name, e.g. "P3 2026".
	 */
	public String getPeriodName() {
		return PeriodInfo.getName(period);
	}

	/**
	 * The days of the period passed by today, e.g. "12 из 28".
	 */
	public String getDaysPassedAsString() {
		return PeriodInfo.getDaysPassed(period, AuDate.getCurrentDate());
	}

	/**
	 * Sorts the elements by the value a public getter without arguments returns, e.g.
	 * resort(PushEvent.class.getName(), "getGroupOrderNum", NUMBER_VALUES, false). The sort is
	 * stable; null values come first. Elements not of the named class follow the sorted ones in
	 * their order.
	 *
	 * @param className  the class whose getter is called
	 * @param getterName the name of the getter
	 * @param valueKind  NUMBER_VALUES or TEXT_VALUES (text ignores case)
	 * @param descending true for the greatest value first
	 * @throws IllegalArgumentException for an unknown class or getter, or another value kind
	 */
	public void resort(String className, String getterName, final int valueKind, boolean descending) {
		// The kind is checked before any reflection, so a bad kind fails even when the getter
		// exists.
		if (valueKind != NUMBER_VALUES && valueKind != TEXT_VALUES) {
			throw new IllegalArgumentException("Неизвестный вид значений: " + valueKind);
		}
		final Method getter;
		Class<?> cls;
		try {
			cls = Class.forName(className);
			// getMethod finds only public methods, inherited ones included; a getter that needs
			// arguments is not found and ends in IllegalArgumentException.
			getter = cls.getMethod(getterName);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Нет метода " + getterName + " в " + className, e);
		}
		List<BusinessObject> sorted = new ArrayList<BusinessObject>();
		List<BusinessObject> others = new ArrayList<BusinessObject>();
		for (BusinessObject bo : this) {
			(cls.isInstance(bo) ? sorted : others).add(bo);
		}
		Comparator<BusinessObject> order = new Comparator<BusinessObject>() {
			@Override
			public int compare(BusinessObject a, BusinessObject b) {
				Object x = value(getter, a);
				Object y = value(getter, b);
				if (x == null || y == null) {
					// Nulls order first when ascending; reversed() flips the whole comparator, so
					// they come last when descending.
					return x == null ? (y == null ? 0 : -1) : 1;
				}
				if (valueKind == NUMBER_VALUES) {
					// Numbers are compared as doubles, so an Integer 3 and a Long 10 compare by
					// value; a value that is not a Number throws ClassCastException here.
					return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
				}
				// Text compares each value's toString() ignoring case, so numbers compared as text
				// put "10" before "9".
				return x.toString().compareToIgnoreCase(y.toString());
			}
		};
		// List.sort is stable, so elements with equal values keep their relative order.
		sorted.sort(descending ? order.reversed() : order);
		// The list is rebuilt in place: the sorted elements first, then the others in their
		// original order.
		clear();
		addAll(sorted);
		addAll(others);
	}

	/**
	 * Wraps reflective failures, including an exception thrown by the getter itself, in
	 * IllegalStateException, because Comparator.compare cannot throw checked exceptions.
	 */
	private static Object value(Method getter, BusinessObject bo) {
		try {
			return getter.invoke(bo);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Не удалось прочитать " + getter.getName(), e);
		}
	}
}
