/*
 * Builds the HTML welcome text for a logged-in user and stores it in a LoggedInUserInfoModel. The
 * greeting names the account's full name, and its second line depends on the account's user type
 * code. Distributors are also shown their SAP code, name and distribution channel.
 */
package compass.aurora.client.newui.is.data;

import compass.aurora.business.Distributor;
import compass.aurora.business.User;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.is.data.model.LoggedInUserInfoModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

public class LoggedInUserInfoBOWrapper extends GenericAuroraBOWrapper {

    @Override
    public DataModel convertToDataModel(BusinessObject businessObject, String modelClassName)
            throws Exception {

        // Only a User paired with the LoggedInUserInfoModel class name, compared ignoring case, is
        // converted; any other input returns null.
        if (businessObject instanceof User &&
                modelClassName.equalsIgnoreCase(LoggedInUserInfoModel.class.getName())) {

            LoggedInUserInfoModel dataModel = new LoggedInUserInfoModel(businessObject.getOidAsInt());
            String info;
            try {
                User user = (User) businessObject;
                String userFIO = user.getUserAccount().getFullName();
                // Codes 1, 2, 3 and 5 each pick their own message; any other code, including 4,
                // falls to the last branch. For example, code 3 adds the SAP code and name in
                // italics.
                if (user.getUserAccount().getUserTypeCode().toInt() == 1) {
                    String userName = user.getSapCode() + " " + user.getName();

                    // A type-1 user that is not a Distributor makes this cast throw, and the catch
                    // below turns that into the info text.
                    Distributor distributor = (Distributor) user;
                    info = "<html>" +
                            "<center>" +
                            "Здравствуйте, <b>" +
                            userFIO +
                            "</b>!<br>" +
                            "Вы вошли в систему Дистрибьютора <b><i>" + userName + "</b></i>.<br>" +
                            "Ваша категория - <b>" + distributor.getDistributionChannel().getName() + "</b>" +
                            "</html>";
                } else if (user.getUserAccount().getUserTypeCode().toInt() == 2) {
                    info = "<html><center>Здравствуйте, <b>" + userFIO + "</b>!<br>Вы вошли в систему Сотрудника Компании.</html>";
                } else if (user.getUserAccount().getUserTypeCode().toInt() == 3) {
                    String userName = user.getSapCode() + " " + user.getName();
                    info = "<html><center>Здравствуйте, <b>" + userFIO + "</b>!<br>Вы вошли в систему Транспортной Компании <i>" +
                            userName + "</i>.</html>";
                } else if (user.getUserAccount().getUserTypeCode().toInt() == 5) {
                    info = "<html><center>Здравствуйте, <b>" + userFIO + "</b>!<br>Вы вошли в систему Регионального представителя.</html>";
                } else {
                    info = "<html><center>Здравствуйте, <b>" + userFIO + "</b>!<br>Вы вошли в систему Администрирования.</html>";
                }

            } catch (Exception e) {
                // Any exception while building the text still yields a model, holding plain Error
                // text instead of HTML.
                info = "Error: " + e.getMessage();
            }
            dataModel.setInfo(info);
            return dataModel;
        }
        return null;
    }
}
