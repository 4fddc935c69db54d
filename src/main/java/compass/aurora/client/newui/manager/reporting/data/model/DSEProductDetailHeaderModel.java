/*
 * Holds the header of a product detail view as five strings: distributor SAP code, distributor
 * name, address, rep code and product. Each value is set and read through its own accessor with no
 * checks, and all start as null.
 */
package compass.aurora.client.newui.manager.reporting.data.model;

import core.aurora.client.newui.data.model.DataModel;

public class DSEProductDetailHeaderModel
      extends DataModel
{

      /**
       * The id is passed unchanged to DataModel.
       */
      public DSEProductDetailHeaderModel(int id) {
        super(id);
      }

      private String distributorSapCode;

      private String distributorName;

      private String address;

      private String repCode;

      private String product;

      public String getDistributorSapCode() {
            return distributorSapCode;
      }

      /**
       * Parameter names are capitalised, so they don't shadow the fields and the assignments need
       * no this prefix.
       */
      public void setDistributorSapCode(String DistributorSapCode) {
            distributorSapCode = DistributorSapCode;
      }

      public String getDistributorName() {
            return distributorName;
      }

      public void setDistributorName(String DistributorName) {
            distributorName = DistributorName;
      }

      public String getAddress() {
            return address;
      }

      public void setAddress(String Address) {
            address = Address;
      }

      public String getRepCode() {
            return repCode;
      }

      public void setRepCode(String RepCode) {
            repCode = RepCode;
      }

      public String getProduct() {
            return product;
      }

      public void setProduct(String Product) {
            product = Product;
      }

}
