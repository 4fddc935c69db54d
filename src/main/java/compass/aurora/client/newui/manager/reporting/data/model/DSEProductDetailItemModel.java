/*
 * Holds one named row of a product detail table with five AuDouble amount columns, amount0 to
 * amount4. Each column has its own getter and setter with no index-based access, and every amount
 * starts as null until set.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;
import core.aurora.service.datatypes.AuDouble;

public class DSEProductDetailItemModel
      extends DataModel {

      public DSEProductDetailItemModel(int id) {
            super(id);
      }

      private String name;

      /**
       * The five columns are separate fields, so adding a column means adding a field plus its
       * getter and setter.
       */
      private AuDouble amount0;
      private AuDouble amount1;
      private AuDouble amount2;
      private AuDouble amount3;
      private AuDouble amount4;

      public String getName() {
            return name;
      }

      /**
       * Capitalised parameter name, so no this prefix is needed.
       */
      public void setName(String Name) {
            name = Name;
      }

      public AuDouble getAmount0() {
            return amount0;
      }

      public void setAmount0(AuDouble amount0) {
            this.amount0 = amount0;
      }

      public AuDouble getAmount1() {
            return amount1;
      }

      public void setAmount1(AuDouble amount1) {
            this.amount1 = amount1;
      }

      public AuDouble getAmount2() {
            return amount2;
      }

      public void setAmount2(AuDouble amount2) {
            this.amount2 = amount2;
      }

      public AuDouble getAmount3() {
            return amount3;
      }

      public void setAmount3(AuDouble amount3) {
            this.amount3 = amount3;
      }

      public AuDouble getAmount4() {
            return amount4;
      }

      public void setAmount4(AuDouble amount4) {
            this.amount4 = amount4;
      }
}
