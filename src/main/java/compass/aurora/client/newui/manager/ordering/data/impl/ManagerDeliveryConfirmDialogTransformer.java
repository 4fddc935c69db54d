/*
 * Backs a dialog that confirms delivery of one order. init takes the order id, prepares a
 * CONFIRM_DELIVERY OrderStatus dated now with an empty remark, and loads the Order. refresh turns
 * that status into the OrderStatusModel the dialog edits. save first validates the entered date
 * against a window from the order's start confirm date to tomorrow, then builds a new OrderStatus
 * from the model, adds it to object storage and saves it through SaveBoHelper. validate and save
 * both use the order that init loaded.
 */
package compass.aurora.client.newui.manager.ordering.data.impl;

import compass.aurora.business.Order;
import compass.aurora.business.OrderStatus;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.ordering.data.model.OrderStatusModel;
import compass.aurora.client.newui.manager.ordering.data.model.pojodescriptors.POJOOrderStatusModelDescriptor;
import compass.aurora.client.newui.widget.commands.impl.SaveBoHelper;
import compass.aurora.client.ui.Application;
import compass.aurora.service.Util;

import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.Directory;
import core.aurora.service.OID;
import core.aurora.service.datatypes.AuDate;
import core.aurora.service.log.LoggerContainer;

public class ManagerDeliveryConfirmDialogTransformer extends AbstractTransformer {

    /**
     * status is shared: init creates it, refresh displays it, and the datasource's
     * convertModelToBo overwrites it from the edited model.
     */
    OrderStatusModel orderStatusModel;
    OrderStatus status;
    Order order;

    public ManagerDeliveryConfirmDialogTransformer(Application application, Object parameters) {
        super(application, parameters);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource dataSource = null;
        if (descriptor.getDescriptorName().equalsIgnoreCase("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS")) {
            // Overrides convertModelToBo so the model's edits are written back into the shared
            // status field, taking the order id from the model's id.
            dataSource = new GenericDatasource(null, descriptor,  this) {
                @Override
                public void convertModelToBo() {
                    OrderStatusModel statusModel = (OrderStatusModel) data;
                    status = new OrderStatus(OID.NEGATIVE);
                    status.setOperation(Directory.OPERATION.CONFIRM_DELIVERY);
                    status.setOrderId(new OID(Integer.valueOf(statusModel.getId())));
                    status.setStatusDate(((OrderStatusModel)data).getStatusDate());
                    status.setRemark(statusModel.getRemark());
                }
            };

            GenericAuroraBOWrapper centerWrapper = new GenericAuroraBOWrapper();
            POJOOrderStatusModelDescriptor pojoOrderStatusModelDescriptor = new POJOOrderStatusModelDescriptor();
            centerWrapper.setDescriptor(pojoOrderStatusModelDescriptor);
            dataSource.setWrapper(centerWrapper);

            putDatasource(dataSource);

        }

        return dataSource;
    }

    @Override
    public void refresh(String dataSourceName, Object parameters) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS")) {
            // Before init has run, status is null when it is converted.
            OrderStatusModel model = (OrderStatusModel) datasource.getWrapper().convertToDataModel(status, OrderStatusModel.class.getName());
            datasource.setData(model);
        }
    }

    @Override
    public void reload(String dataSourceName, Object parameters) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS")) {
            OrderStatusModel model = (OrderStatusModel) ((GenericDatasource) datasource).getData();
            AuDate min = Util.NVL(order.getStartConfirmDate(), AuDate.getCurrentDate());
            AuDate max = AuDate.getCurrentDate().addDays(1);
            min = min.trunc();
            // Both bounds are truncated before comparison, and the window ends at tomorrow, not
            // today.
            max = max.trunc();
            // The product is non-negative when the status date lies between min and max
            if (min.getDate().compareTo(model.getStatusDate().getDate())*model.getStatusDate().compareTo(new AuDate(max.getDate()))>=0){
                LoggerContainer.info("DATE BETWEEN");
            } else {
                LoggerContainer.info("INCORRECT DATE");
                // The exception aborts save before any status is built or stored.
                throw new AuErrorException("Дата доставки должна быть не раньше " + min.format() + " и не позже " + max.format());
            }
        }
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    @Override
    public void save(String dataSourceName) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        if (datasource.getName().equalsIgnoreCase("DELIVERYCONFIRMSTATUSMODEL_MODEL_DS")) {
            // Validation runs first, so an out-of-range date throws before anything reaches
            // storage.
            validate(dataSourceName);
            OrderStatusModel dataModel = (OrderStatusModel) ((GenericDatasource) datasource).getData();
            OrderStatus bo = new OrderStatus(OID.NEGATIVE);
            bo.setOperation(Directory.OPERATION.CONFIRM_DELIVERY);
            // The order id here comes from the model's orderId, and the new status is built from
            // the model rather than from the shared status field.
            bo.setOrderId(new OID(dataModel.getOrderId()));
            bo.setStatusDate(dataModel.getStatusDate());
            bo.setRemark(dataModel.getRemark());
            application.getObjectStorage().add(bo);
            SaveBoHelper.saveBo(bo, application);
        }
    }


    @Override
    public void init(Object parameters) throws Exception {
        // param is overwritten only by a non-null argument, but the order id below is read from
        // the argument itself, which must be an Integer.
        if (parameters != null) {
            param = parameters;
        }

        Integer orderId = (Integer) parameters;

        LoggerContainer.info("Order id=" +orderId);
        status = new OrderStatus(OID.NEGATIVE);
        status.setOperation(Directory.OPERATION.CONFIRM_DELIVERY);
        status.setOrderId(new OID(orderId));
        // The default delivery date is the current time, formatted to the minute with the given
        // pattern.
        status.setStatusDate(AuDate.getCurrentDate("dd.MM.yyyy HH:mm"));
        status.setRemark("");

        // Loaded so that validate can read the order's start confirm date for the lower bound.
        order = (Order) application.getObjectStorage().get(Order.class.getName(), new AuCriteria(new OID(orderId)));
    }
}
