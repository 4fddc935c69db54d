/*
 * Keeps Quiz objects in a BusinessObjectList whose iterator walks a snapshot of the list. This
 * lets a caller remove elements while walking without disturbing the walk.
 */
package compass.aurora.business.quiz;

import java.util.ArrayList;
import java.util.Iterator;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.service.OID;

/**
 * Quizzes, each a Quiz. The list is walked over a copy of its elements, so quizzes may be removed
 * from it while walking it (as when the quizzes already assigned are taken out).
 */
public class QuizList extends BusinessObjectList {

	private static final long serialVersionUID = 1L;

	public QuizList() {
	}

	public QuizList(OID oid) {
		super(oid);
	}

	@Override
	public Iterator<BusinessObject> iterator() {
		// The snapshot is taken when iterator() is called. Elements removed during the walk are
		// still visited, and elements added later are not.
		ArrayList<BusinessObject> copy = new ArrayList<BusinessObject>();
		// Uses size and get because a for-each over this list would call this same iterator() and
		// recurse without end.
		for (int i = 0; i < size(); i++) {
			copy.add(get(i));
		}
		return copy.iterator();
	}
}
