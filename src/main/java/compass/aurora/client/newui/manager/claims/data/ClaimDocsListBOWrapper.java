/*
 * Converts claim document lists by hand and leaves every other business object to
 * GenericAuroraBOWrapper. The single-object path and the list path both go through makeRow, so a
 * document looks the same whether it is converted alone or inside its list. Neither path checks
 * the requested class name for these objects.
 */
package compass.aurora.client.newui.manager.claims.data;

import compass.aurora.business.claims.ClaimDocumentList;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModel;
import compass.aurora.client.newui.manager.claims.data.model.ClaimDocsListItemModelList;

import core.aurora.business.BusinessObject;
import core.aurora.business.BusinessObjectList;
import core.aurora.client.newui.data.model.DataModel;
import core.aurora.client.newui.data.model.DataModelList;

import java.lang.reflect.InvocationTargetException;

/**
 * Builds the rows of a claim's document list, one per document of the ClaimDocumentList: its
 * name, state, date and state number. The row's id is the document's OID (a letter's own OID, so
 * the letter can be opened by it).
 */
public class ClaimDocsListBOWrapper extends GenericAuroraBOWrapper {

	@Override
	public DataModel convertToDataModel(BusinessObject bo, String dataModelClassName) throws Exception {
		if (bo instanceof ClaimDocumentList.ClaimDocument) {
			return makeRow((ClaimDocumentList.ClaimDocument) bo);
		}
		return super.convertToDataModel(bo, dataModelClassName);
	}

	@Override
	public DataModelList convertToDataModelList(BusinessObjectList boList, String dataModelListClassName)
			throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, InstantiationException {
		if (!(boList instanceof ClaimDocumentList)) {
			return super.convertToDataModelList(boList, dataModelListClassName);
		}
		// The list takes the OID of the ClaimDocumentList as its id. Every element is cast to
		// ClaimDocument, so a list holding any other type fails with ClassCastException.
		ClaimDocsListItemModelList list = new ClaimDocsListItemModelList(boList.getOidAsInt());
		for (BusinessObject bo : boList) {
			list.add(makeRow((ClaimDocumentList.ClaimDocument) bo));
		}
		return list;
	}

	private static ClaimDocsListItemModel makeRow(ClaimDocumentList.ClaimDocument document) {
		// Each row copies four fields and keeps the document's OID as its id.
		ClaimDocsListItemModel row = new ClaimDocsListItemModel(document.getOidAsInt());
		row.setName(document.getName());
		row.setState(document.getState());
		row.setDate(document.getCreationDate());
		row.setStateNumber(document.getStateNumber());
		return row;
	}
}
