/*
 * Edits one claim-item block through a working copy. init copies the given block into model, the
 * form reads it through refresh and writes it through update, and prepareModelBeforeReturn ends
 * the session. Only OK writes back into the original, and only after validate passes, so a failed
 * check or a cancel leaves the caller's block untouched.
 */
package compass.aurora.client.newui.manager.claims.data.impl;

import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.claims.data.model.EditableClaimItemModel;
import compass.aurora.client.ui.Application;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuErrorException;

/**
 * Backs the dialog that edits one block of a claim item: the cases, pieces and misfit. The dialog
 * works on a copy of the block it is given; OK checks the copy and hands it back, cancel hands back
 * nothing and leaves the block as it was.
 */
public class EditClaimItemBlockFormTransformer extends AbstractTransformer {

	public static final String BLOCK_DS = "EDITABLE_CLAIM_ITEM_BLOCK_MODEL_MODEL_DS";

	/**
	 * The block handed in, or a new one with id 0. It changes only when OK succeeds and is then
	 * returned itself, so the caller's object is updated in place.
	 */
	private EditableClaimItemModel original;
	/**
	 * Working copy shown in BLOCK_DS; update replaces it with the model the form sends.
	 */
	private EditableClaimItemModel model;

	public EditClaimItemBlockFormTransformer(Application application, Object param) {
		super(application, param);
	}

	@Override
	public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
		GenericDatasource datasource = null;
		// Any other descriptor name gets null, so this form serves only BLOCK_DS.
		if (descriptor.getDescriptorName().equalsIgnoreCase(BLOCK_DS)) {
			datasource = new GenericDatasource(null, descriptor, this);
			putDatasource(datasource);
		}
		return datasource;
	}

	/**
	 * The block to edit is the parameter (an EditableClaimItemModel); without one an empty block is
	 * edited.
	 */
	@Override
	public void init(Object param) throws Exception {
		this.param = param;
		original = param instanceof EditableClaimItemModel ? (EditableClaimItemModel) param : new EditableClaimItemModel(0);
		// A separate object with the same id, so edits in the dialog never reach original before
		// OK.
		model = new EditableClaimItemModel(original.getId());
		model.setCases(original.getCases());
		model.setPieces(original.getPieces());
		model.setMisfit(original.getMisfit());
	}

	@Override
	public void refresh(String dataSourceName, Object param) throws Exception {
		if (dataSourceName.equalsIgnoreCase(BLOCK_DS)) {
			getDatasource(dataSourceName).setData(model);
		}
	}

	@Override
	public void update(String dataSourceName, Object param) throws Exception {
		if (dataSourceName.equalsIgnoreCase(BLOCK_DS) && param instanceof EditableClaimItemModel) {
			model = (EditableClaimItemModel) param;
			setDataChanged(true);
		}
	}

	/**
	 * The cases and the pieces are whole numbers, not negative, and not both zero.
	 *
	 * @throws AuErrorException with what is wrong
	 */
	@Override
	public void validate(String dataSourceName) throws Exception {
		int cases = count(model.getCases(), "коробок");
		int pieces = count(model.getPieces(), "штук");
		// Either count may be zero alone: cases "" with pieces "6" passes, but both blank or both
		// "0" fail.
		if (cases == 0 && pieces == 0) {
			throw new AuErrorException("Укажите количество коробок или штук.");
		}
	}

	/**
	 * Blank or null text counts as zero. Otherwise the trimmed text must parse as an int of at
	 * least 0: " 3 " gives 3, while "-1" or "2.5" fall through to the error that names the
	 * quantity and quotes the text.
	 */
	private static int count(String text, String what) throws AuErrorException {
		if (text == null || text.trim().isEmpty()) {
			return 0;
		}
		try {
			int value = Integer.parseInt(text.trim());
			if (value >= 0) {
				return value;
			}
		} catch (NumberFormatException e) {
			// reported below
		}
		throw new AuErrorException("Количество " + what + " должно быть целым неотрицательным числом: " + text.trim());
	}

	/**
	 * What the dialog hands back as it closes: for OK the checked block, for cancel null (the
	 * block given stays as it was).
	 *
	 * @throws AuErrorException for OK when the block is not correct
	 */
	public EditableClaimItemModel prepareModelBeforeReturn(boolean ok) throws Exception {
		if (!ok) {
			model = original;
			setDataChanged(false);
			return null;
		}
		// Checked before anything is copied, so a failing block leaves original as it was.
		validate(BLOCK_DS);
		// The trimmed text is stored, so " 4 " becomes "4", the same value count parsed.
		original.setCases(model.getCases() == null ? null : model.getCases().trim());
		original.setPieces(model.getPieces() == null ? null : model.getPieces().trim());
		original.setMisfit(model.getMisfit());
		return original;
	}

	@Override
	public void reload(String dataSourceName, Object param) throws Exception {
	}

	@Override
	public void send(String dataSourceName) throws Exception {
	}
}
