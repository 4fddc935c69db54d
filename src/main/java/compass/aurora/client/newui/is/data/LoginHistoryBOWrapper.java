package compass.aurora.client.newui.is.data;

import compass.aurora.business.AuthRequestList;
import compass.aurora.business.is.AuthRequest;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.is.data.model.LoginHistoryModel;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.data.model.DataModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an HTML visit history for one client from an AuthRequestList and stores it in a
 * LoginHistoryModel; other inputs return null. The header carries the name given through
 * setUserFullName. Each request adds a line with its text form, its IP and a phrase looked up from
 * its result code.
 */
public class LoginHistoryBOWrapper extends GenericAuroraBOWrapper {

    /**
     * Must be set before conversion; while it is still null, the header shows the text null.
     */
    private String userFullName;
    /**
     * Maps result codes to phrases, 0 for success and -1 to -3 for the failure kinds, filled once
     * in the constructor.
     */
    Map<Integer, String> requestResults = new HashMap<>();

    public LoginHistoryBOWrapper() {
        requestResults.put(-1, "слишком много попыток");
        requestResults.put(-2, "неверно введен пароль или логин");
        requestResults.put(-3, "учетная запись недоступна");
        requestResults.put(0, "успешный вход");
    }

    @Override
    public DataModel convertToDataModel(BusinessObject businessObject, String modelClassName)
            throws Exception {

        if (businessObject instanceof AuthRequestList &&
                modelClassName.equalsIgnoreCase(LoginHistoryModel.class.getName())) {

            LoginHistoryModel dataModel = new LoginHistoryModel(businessObject.getOidAsInt());
            StringBuilder info = new StringBuilder("<html><center>Статистика посещений клиента ") ;
            info.append(userFullName);
            AuthRequestList authRequestList = (AuthRequestList) businessObject;
            for (int i = 0; i < authRequestList.size(); i++) {
                AuthRequest r = (AuthRequest) authRequestList.getBO(i);
                info.append("<br/>");
                info.append(r.toString());
                info.append(" - ");
                info.append(r.getIp());
                info.append(" - ");
                // A result code outside -3 to 0 finds no phrase, and append then writes null for
                // that line.
                info.append(requestResults.get(r.getRequestResult()));
            }
            info.append("</center></html>");
            dataModel.setInfo(info.toString());
            return dataModel;
        }
        return null;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }
}
