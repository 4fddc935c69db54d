/*
 * Defines the twelve columns of the claim line-item table. Each column reads its cell from a
 * ClaimItemModel through an anonymous ObjectAccessor and draws it with a GroupTableCellRenderer.
 * Every accessor casts its argument to ClaimItemModel, so the descriptor fits only rows of that
 * type. The order of the addColumn calls sets the column order, and ClaimTotalItemDescriptor
 * depends on that order when it pads ten blank columns before its two totals.
 */
package compass.aurora.client.newui.manager.claims.data.model.descriptors;

import compass.aurora.client.newui.GroupTableCellRenderer;
import compass.aurora.client.newui.manager.claims.data.model.ClaimItemModel;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.client.ui.AuTableColumn;
import core.aurora.service.ObjectAccessor;
import core.aurora.service.datatypes.AuInteger;

public class ClaimItemModelDescriptor extends TableModelDescriptor {
    public ClaimItemModelDescriptor(String name) {
        super(name);
        addColumn(new AuTableColumn("Код", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimItemModel) arg).getSapCode();
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Наименование", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimItemModel) arg).getName();
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Цена", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimItemModel) arg).getPrice();
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Несоответствие", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                ClaimItemModel claimItemModel = (ClaimItemModel) arg;
                // The mismatch cell joins box count, piece count and mismatch code into one string
                // through getClaimItemBlockAsString. These are not shown as three separate
                // columns.
                return getClaimItemBlockAsString(claimItemModel.getMisfitBoxesCount(), claimItemModel.getMisfitPiecesCount(), claimItemModel.getMisfitCode());
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("На продажу", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                ClaimItemModel model = (ClaimItemModel) arg;
                // The for-sale count is shown only for the damaged ("Повреждено") and surplus
                // ("Лишние") groups. Missing items ("Отсутствуют") and any group name not listed
                // get an empty string, so this column mixes numbers and text.
                switch (model.getGroupName()) {
                    case "Повреждено":
                        return model.getForSaleCasesCount();
                    case "Лишние":
                        return model.getForSaleCasesCount();
                    case "Отсутствуют":
                        return "";
                }
                return "";
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Возврат", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                ClaimItemModel model = (ClaimItemModel) arg;
                // Follows the same group rule as the for-sale column but returns the return case
                // count: damaged and surplus rows show a number, and all others are blank.
                switch (model.getGroupName()) {
                    case "Повреждено":
                        return model.getReturnCasesCount();
                    case "Лишние":
                        return model.getReturnCasesCount();
                    case "Отсутствуют":
                        return "";
                }
                return "";
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Уничтожение", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                ClaimItemModel model = (ClaimItemModel) arg;
                // Destruction is filled only for the damaged group. Surplus, missing and any
                // unlisted group name give an empty cell, whatever getDesctructCasesCount holds.
                switch (model.getGroupName()) {
                    case "Повреждено":
                        return model.getDesctructCasesCount();
                    case "Отсутствуют":
                        return "";
                    case "Лишние":
                        return "";
                }
                return "";
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Образцы", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                ClaimItemModel model = (ClaimItemModel) arg;
                // Samples follow the damaged-only rule of the destruction column. For example, a
                // surplus row with samples recorded still shows a blank cell here.
                switch (model.getGroupName()) {
                    case "Повреждено":
                        return model.getSamplesCasesCount();
                    case "Отсутствуют":
                        return "";
                    case "Лишние":
                        return "";
                }
                return "";
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Комментарий", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimItemModel) arg).getComment();
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Accepted", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                // The raw boolean from isAccepted is handed to GroupTableCellRenderer as is. How
                // true and false are drawn depends on that renderer.
                return ((ClaimItemModel) arg).isAccepted();
            }
        }), new GroupTableCellRenderer());
        // These last two columns are the ones the ten blank columns in ClaimTotalItemDescriptor
        // line up with. Adding, removing or moving any column in this constructor shifts that
        // alignment.
        addColumn(new AuTableColumn("Коробов (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimItemModel) arg).getCompensationTotalCases();
            }
        }), new GroupTableCellRenderer());
        addColumn(new AuTableColumn("Сумма (к возмещению)", new ObjectAccessor() {
            @Override
            public Object getValue(Object arg) throws Exception {
                return ((ClaimItemModel) arg).getCompensationTotalCost();
            }
        }), new GroupTableCellRenderer());
    }

    /**
     * Builds "<boxes> Кор. <pieces> Шт. <code>" by string concatenation. Each AuInteger therefore
     * contributes its toString form, and a null argument appears as the text null. For example,
     * counts printing as 3 and 12 with code D1 give "3 Кор. 12 Шт. D1".
     */
    private String getClaimItemBlockAsString(AuInteger boxesCount, AuInteger piecesCount, String blockCode) {
        return boxesCount + " Кор. "
                + piecesCount + " Шт. "
                + blockCode;
    }
}
