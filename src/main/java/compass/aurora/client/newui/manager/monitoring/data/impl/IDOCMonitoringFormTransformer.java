/*
 * Keeps the sorted list of IDoc records behind the monitoring form and the actions on a single
 * record. init stores the criteria and calls readList, which queries objectStorage, sorts the
 * records and replaces the cached list. refresh turns that list into rows of the one datasource
 * makeDatasource creates. Row actions map a model back to its record by id, then read the record
 * again for its text or change its status and save it.
 */
package compass.aurora.client.newui.manager.monitoring.data.impl;

import compass.aurora.business.IdocTrack;
import compass.aurora.business.IdocTrackList;
import compass.aurora.client.newui.data.AbstractTransformer;
import compass.aurora.client.newui.data.Datasource;
import compass.aurora.client.newui.data.GenericAuroraBOWrapper;
import compass.aurora.client.newui.data.GenericDatasource;
import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModel;
import compass.aurora.client.newui.manager.monitoring.data.model.IDOCTrackModelList;
import compass.aurora.client.newui.manager.monitoring.data.model.MonitoringModelDescriptorsFactory;
import compass.aurora.client.newui.manager.monitoring.data.model.pojodescriptors.POJOIDOCTrackModelDescriptor;
import compass.aurora.client.ui.Application;

import core.aurora.business.BusinessObject;
import core.aurora.client.newui.TableModelDescriptor;
import core.aurora.service.AuCriteria;
import core.aurora.service.AuErrorException;
import core.aurora.service.OID;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The IDocs exchanged with SAP (IDOCTRACKMODEL_MODEL_DS), read with the criteria the prefilter
 * gave, newest first; and what the monitoring form does with one: show its text, send it to SAP
 * again when SAP could not post it.
 */
public class IDOCMonitoringFormTransformer extends AbstractTransformer {

    /**
     * Kept from init so reloadList repeats the same query; not null once init has run.
     */
    private AuCriteria criteria;
    /**
     * Starts empty, so a refresh before init shows no rows; readList replaces the object instead
     * of filling it.
     */
    private IdocTrackList idocTrackList = new IdocTrackList();

    public IDOCMonitoringFormTransformer(Application application, Object param) {
        super(application, param);
    }

    @Override
    public Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception {
        GenericDatasource datasource = null;
        // Only the IDoc descriptor is served; any other name returns null and registers nothing.
        if (descriptor.getDescriptorName().equalsIgnoreCase(MonitoringModelDescriptorsFactory.IDOCTRACKMODEL_MODEL_DS)) {
            datasource = new GenericDatasource(null, descriptor, this);
            // This wrapper is what refresh later uses to convert the records into row models.
            GenericAuroraBOWrapper wrapper = new GenericAuroraBOWrapper();
            wrapper.setDescriptor(new POJOIDOCTrackModelDescriptor());
            datasource.setWrapper(wrapper);
            putDatasource(datasource);
        }
        return datasource;
    }

    @Override
    public void refresh(String dataSourceName, Object param) throws Exception {
        Datasource datasource = getDatasource(dataSourceName);
        // Rows are rebuilt from the cached list only; new records appear only after init or
        // reloadList.
        if (datasource.getName().equalsIgnoreCase(MonitoringModelDescriptorsFactory.IDOCTRACKMODEL_MODEL_DS)) {
            datasource.setData(datasource.getWrapper().convertToDataModelList(idocTrackList, IDOCTrackModelList.class.getName()));
        }
    }

    @Override
    public void reload(String dataSourceName, Object param) throws Exception {
    }

    @Override
    public void validate(String dataSourceName) throws Exception {
    }

    @Override
    public void send(String dataSourceName) throws Exception {
    }

    /**
     * Reads the IDocs with the prefilter's criteria (all of them without criteria).
     */
    @Override
    public void init(Object param) throws Exception {
        // Any param that is not an AuCriteria, null included, gives an empty AuCriteria.
        criteria = param instanceof AuCriteria ? (AuCriteria) param : new AuCriteria();
        readList();
    }

    /**
     * Reads the list again with the same criteria, for the Refresh command.
     */
    public void reloadList() throws Exception {
        readList();
    }

    private void readList() throws Exception {
        // The cast expects objectStorage to return an IdocTrackList for this class name.
        IdocTrackList read = (IdocTrackList) objectStorage.get(IdocTrackList.class.getName(), new AuCriteria(criteria, false));
        List<IdocTrack> tracks = new ArrayList<IdocTrack>();
        for (BusinessObject bo : read.getItems()) {
            tracks.add((IdocTrack) bo);
        }
        // Newest first; IDocs of the same moment by number.
        Collections.sort(tracks, new Comparator<IdocTrack>() {
            @Override
            public int compare(IdocTrack a, IdocTrack b) {
                // Dates decide only when both are set and differ: a record created later sorts
                // first, because b is compared with a. With a null or equal date, the IDoc numbers
                // decide, compared as strings in descending order.
                if (a.getCreated() != null && b.getCreated() != null && a.getCreated().compareTo(b.getCreated()) != 0) {
                    return b.getCreated().compareTo(a.getCreated());
                }
                return String.valueOf(b.getIdocNumber()).compareTo(String.valueOf(a.getIdocNumber()));
            }
        });
        // The cached list is replaced only after reading and sorting succeed, so a failure keeps
        // the previous list.
        idocTrackList = new IdocTrackList();
        idocTrackList.addAll(tracks);
    }

    /**
     * The IDocs shown, as read from the server: what the export writes.
     */
    public IdocTrackList getIdocTrackList() {
        // Returns the cached object itself, so a later readList leaves what a caller already holds
        // unchanged.
        return idocTrackList;
    }

    /**
     * The criteria from init, an empty AuCriteria when none were given; null before init.
     */
    public AuCriteria getCriteria() {
        return criteria;
    }

    /**
     * The IDoc of the row, or null when the list has none with its id.
     */
    public IdocTrack getIdocTrack(IDOCTrackModel model) {
        // The lookup uses an OID built from the row's id, so the row must come from the current
        // list for a match.
        return model == null ? null : (IdocTrack) idocTrackList.getBO(new OID(model.getId()));
    }

    /**
     * The text of the row's IDoc as the server keeps it now.
     *
     * @throws AuErrorException when no row is given, or the server has no text for the IDoc
     */
    public String getDocumentText(IDOCTrackModel model) throws Exception {
        IdocTrack track = getIdocTrack(model);
        if (track == null) {
            throw new AuErrorException("Выберите документ");
        }
        // The text is not taken from the cached entry; the record is read again by its OID.
        IdocTrack stored = (IdocTrack) objectStorage.get(IdocTrack.class.getName(), track.getOid());
        String content = stored.getContent();
        // Whitespace-only text counts as missing: content of three spaces fails the same way as
        // null.
        if (content == null || content.trim().isEmpty()) {
            throw new AuErrorException("Текст документа IDOC № " + track.getIdocNumber() + " недоступен");
        }
        return content;
    }

    /**
     * Hands the row's IDoc back to SAP for processing: it gets the status "ready" (64) on the
     * server and in the list. Only an IDoc SAP could not post (status 51) that came from SAP can
     * be processed again; the ones sent to SAP are sent again by the document they carry.
     *
     * @throws AuErrorException for no row, an IDoc without error, or an IDoc sent to SAP
     */
    public void reprocess(IDOCTrackModel model) throws Exception {
        IdocTrack track = getIdocTrack(model);
        if (track == null) {
            throw new AuErrorException("Выберите документ");
        }
        // Checks run in order: no row, no error, then wrong direction; the first one that fails
        // decides the message.
        if (!track.isError()) {
            throw new AuErrorException("Документ IDOC № " + track.getIdocNumber() + " обработан без ошибок: повторная обработка не нужна");
        }
        if (!IdocTrack.DIRECTION_IN.equals(track.getDirection())) {
            throw new AuErrorException("Документ IDOC № " + track.getIdocNumber() + " отправлен в SAP: отправьте повторно документ № " + track.getDocumentNumber());
        }
        // The old status is kept so the in-memory record is restored when saving fails, leaving
        // the list matching storage.
        String status = track.getStatus();
        track.setStatus(IdocTrack.STATUS_READY);
        try {
            objectStorage.saveBO(track);
        } catch (Exception e) {
            track.setStatus(status);
            throw e;
        }
        // Reached only after a successful save, so a failed save leaves the flag unset.
        setActionExecuted(true);
    }
}
