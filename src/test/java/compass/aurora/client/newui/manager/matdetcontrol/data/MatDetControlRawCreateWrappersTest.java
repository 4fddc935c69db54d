/*
 * Checks how the raw-create wrappers turn an MDItem into a form model. The wrapper's own setters
 * supply proposals: sales organisation, rep code, block template, finish date, plant or price-list
 * type. Picks set through other setters, or values already on the item, replace those proposals.
 * Each test builds a wrapper, then calls convertToDataModel with the item and the model class name
 * it expects; a class the wrapper does not make gives null.
 */
package compass.aurora.client.newui.manager.matdetcontrol.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import compass.aurora.business.Plant;
import compass.aurora.business.PriceListType;
import compass.aurora.business.block.BlockTemplate;
import compass.aurora.business.matdet.MDItem;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForPlantModel;
import compass.aurora.client.newui.manager.matdetcontrol.data.model.ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel;

import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;

import org.junit.Before;
import org.junit.Test;

/**
 * The form row of a new permission: proposals while nothing is picked, the user's values after a
 * pick.
 */
public class MatDetControlRawCreateWrappersTest {

    private MDItem mdItem;
    private BlockTemplate blockTemplate;
    private Plant plant;
    /**
     * The proposed finish date; the tests compare by equality, so the model must hold an AuDate
     * equal to this one.
     */
    private final AuDate finishDate = new AuDate("31.12.9999");

    @Before
    public void setUp() {
        mdItem = new MDItem(OID.POSITIVE);
        mdItem.setSapCode("GRD1");
        blockTemplate = new BlockTemplate();
        // Counts of 1, 0 and 2 propose the flags true, false and true: a nonzero count means the
        // box is checked.
        blockTemplate.setPallets(1);
        blockTemplate.setLayers(0);
        blockTemplate.setCases(2);
        plant = new Plant();
        plant.setSapCode("P100");
    }

    /**
     * Sets only proposals, with no pick made yet.
     */
    private MatDetControlRawCreateForPlantWrapper plantWrapper() {
        MatDetControlRawCreateForPlantWrapper wrapper = new MatDetControlRawCreateForPlantWrapper();
        wrapper.setSalesOrgSapCode("RU01");
        wrapper.setRepItemCode("REP1");
        wrapper.SetBlockTemplate(blockTemplate);
        wrapper.SetFinishDate(finishDate);
        wrapper.SetPlant(plant);
        return wrapper;
    }

    @Test
    public void nothingPickedProposesDefaults() throws Exception {
        ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) plantWrapper()
                .convertToDataModel(mdItem, ManagerMatDetControlRawCreateForPlantModel.class.getName());
        assertEquals("RU01", model.getSalesOrg());
        assertEquals("REP1", model.getRepCode());
        assertEquals("PLANT", model.getLevel());
        assertEquals("GRD1", model.getGrdCode());
        assertEquals("P100", model.getPlant());
        // Compared by day only, through the dd.MM.yyyy format, since the proposed start is the
        // current date.
        assertEquals(AuDate.getCurrentDate().format("dd.MM.yyyy"), model.getStartDate().format("dd.MM.yyyy"));
        assertEquals(finishDate, model.getFinishDate());
        assertTrue(model.getPallets());
        assertFalse(model.getLayers());
        assertTrue(model.getCases());
    }

    @Test
    public void pickKeepsWhatTheUserEntered() throws Exception {
        AuDate start = new AuDate("01.02.2030");
        mdItem.setStartDate(start);
        mdItem.setFinishDate(new AuDate("01.03.2030"));
        // Counts of 0, 3 and 0 on the item come out as false, true and false, overriding the
        // template's 1, 0 and 2.
        mdItem.setPallets(0);
        mdItem.setLayers(3);
        mdItem.setCases(0);
        MatDetControlRawCreateForPlantWrapper wrapper = plantWrapper();
        // These setters are picks; each one replaces the matching proposal.
        wrapper.setPlantSapCode("P200");
        wrapper.setGrdCode("GRD2");
        wrapper.setMaterialName("Вода 0,5 л");

        ManagerMatDetControlRawCreateForPlantModel model = (ManagerMatDetControlRawCreateForPlantModel) wrapper
                .convertToDataModel(mdItem, ManagerMatDetControlRawCreateForPlantModel.class.getName());
        assertEquals("P200", model.getPlant());
        assertEquals("GRD2", model.getGrdCode());
        assertEquals("Вода 0,5 л", model.getMaterialName());
        assertEquals(start, model.getStartDate());
        assertEquals(new AuDate("01.03.2030"), model.getFinishDate());
        assertFalse(model.getPallets());
        assertTrue(model.getLayers());
        assertFalse(model.getCases());
    }

    @Test
    public void onePickedCodeLeavesTheOtherAtItsDefault() throws Exception {
        PriceListType priceListType = new PriceListType();
        priceListType.setSapCode("PL1");
        MatDetControlRawCreateForPriceListPlantAssignmentWrapper wrapper = new MatDetControlRawCreateForPriceListPlantAssignmentWrapper();
        wrapper.SetBlockTemplate(blockTemplate);
        wrapper.SetFinishDate(finishDate);
        wrapper.SetPriceListType(priceListType);
        wrapper.setPlant(plant);
        // PL2 is picked over the proposed type PL1; the plant keeps its proposal, P100.
        wrapper.SetPriceListSapCode("PL2");

        ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel model = (ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel) wrapper
                .convertToDataModel(mdItem, ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel.class.getName());
        assertEquals("PL2", model.getPriceList());
        assertEquals("P100", model.getPlant());
        assertEquals("PRICE_LIST_PLANT", model.getLevel());
        // A pick was made but the item holds no dates yet: the proposals stay.
        assertEquals(finishDate, model.getFinishDate());
        // Expected false although the template holds 1 pallet: after a pick the flag is not taken
        // from the template.
        assertFalse(model.getPallets());
    }

    @Test
    public void otherModelClassGivesNull() throws Exception {
        // Asked for the price-list model class, the plant wrapper returns null.
        assertNull(plantWrapper().convertToDataModel(mdItem, ManagerMatDetControlRawCreateForPriceListPlantAssignmentModel.class.getName()));
    }
}
