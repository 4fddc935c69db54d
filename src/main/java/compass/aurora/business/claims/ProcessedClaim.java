/*
 * Builds a grouped view of a claim's lines once, at construction. Each ClaimItem's superfluous,
 * damaged and missing parts that claim cases become BasicClaimItems in the matching group, so one
 * line can appear in up to three groups. Changes made to the claim later are not seen.
 */
package compass.aurora.business.claims;

import java.util.ArrayList;
import java.util.List;

import core.aurora.business.BusinessObject;
import core.aurora.business.Group;
import core.aurora.service.OID;

/**
 * A claim as the manager processes it: its lines split into the groups "Лишние", "Повреждено"
 * and "Отсутствуют", each holding a BasicClaimItem for every line that claims cases of that kind.
 */
public class ProcessedClaim extends BusinessObject {

	private static final long serialVersionUID = 1L;

	public static final String SUPERFLUOUS = "Лишние";
	public static final String DAMAGED = "Повреждено";
	public static final String MISSING = "Отсутствуют";

	private final List<Group> groups = new ArrayList<Group>();

	/**
	 * The claim must not be null, and every one of its items must be a ClaimItem, or the cast
	 * fails.
	 */
	public ProcessedClaim(Claim claim) {
		super(claim.getOid());
		Group superfluous = new Group(new OID(1), SUPERFLUOUS);
		Group damaged = new Group(new OID(2), DAMAGED);
		Group missing = new Group(new OID(3), MISSING);
		for (BusinessObject bo : claim) {
			ClaimItem item = (ClaimItem) bo;
			addPart(superfluous, item, item.getSuperfluous());
			addPart(damaged, item, item.getDamaged());
			if (item.getMissing() != null && !item.getMissing().isEmpty()) {
				// Missing parts use the three-argument constructor with true, unlike the other two
				// groups.
				missing.add(new BasicClaimItem(item, item.getMissing(), true));
			}
		}
		groups.add(superfluous);
		groups.add(damaged);
		groups.add(missing);
	}

	private static void addPart(Group group, ClaimItem item, ClaimItemBlock block) {
		if (block != null && !block.isEmpty()) {
			group.add(new BasicClaimItem(item, block));
		}
	}

	/**
	 * The three groups, in the order superfluous, damaged, missing; a group may be empty.
	 */
	public List<Group> getGroups() {
		return groups;
	}
}
