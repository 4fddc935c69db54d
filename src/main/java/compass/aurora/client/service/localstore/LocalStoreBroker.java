/*
 * Turns a Message into a call on a LocalObjectBroker subclass. The broker class is found by name:
 * the simple name of the command's business class plus "LocalBroker", in this package. A new
 * broker is created for every message through its public no-argument constructor and is given this
 * application. execute never throws an AuException. It returns the result or the failure as the
 * answer's data, so a caller has to check whether the data is an AuException.
 */
package compass.aurora.client.service.localstore;

import compass.aurora.client.ui.Application;
import compass.aurora.service.Util;

import core.aurora.business.BusinessObject;
import core.aurora.service.AuErrorException;
import core.aurora.service.AuException;
import core.aurora.service.Command;
import core.aurora.service.Message;
import core.aurora.service.log.LoggerContainer;

/**
 * Entry to the local store: runs a Message's command on the local broker of the business class
 * the command names (for compass.aurora.business.Order the OrderLocalBroker of this package).
 * Commands: "save", "load" and "delete", each with the business object as the message's data.
 */
public class LocalStoreBroker {

	/**
	 * run compares these names with the command's name ignoring case, so "SAVE" and "Save" work as
	 * well.
	 */
	public static final String SAVE = "save";
	public static final String LOAD = "load";
	public static final String DELETE = "delete";

	private static final String BROKER_SUFFIX = "LocalBroker";

	private final Application application;

	public LocalStoreBroker(Application application) {
		this.application = application;
	}

	/**
	 * The local broker's class name for a business class; it need not exist
	 * (see Util.isClassExists).
	 */
	public static String getBrokerClassName(String boClassName) {
		// Keeps everything after the last dot; a name with no dot is kept whole, because
		// lastIndexOf gives -1. Example: "compass.aurora.business.Order" gives
		// "compass.aurora.client.service.localstore.OrderLocalBroker".
		String simpleName = boClassName.substring(boClassName.lastIndexOf('.') + 1);
		return LocalStoreBroker.class.getPackage().getName() + "." + simpleName + BROKER_SUFFIX;
	}

	/**
	 * Runs the message's command. The answer's data is the result (the file name for "save", the
	 * saved copy or null for "load", Boolean for "delete"), or the AuException that stopped it,
	 * which is also logged: a local copy is a fall-back, and its failure does not stop the caller.
	 */
	public Message execute(Message message) {
		Message answer = new Message();
		// The answer carries the same command, so the caller can match it to its request.
		answer.setCommand(message.getCommand());
		try {
			answer.setData(run(message.getCommand(), message.getData()));
		} catch (AuException e) {
			// Only AuException is caught; a runtime exception thrown inside a broker passes out of
			// execute.
			LoggerContainer.error("Локальное хранилище: " + message.getCommand(), e);
			answer.setData(e);
		}
		return answer;
	}

	private Object run(Command command, Object data) throws AuException {
		// Checked before any broker is created, so a message without a command or a business
		// object never reaches reflection.
		if (command == null || !(data instanceof BusinessObject)) {
			throw new AuErrorException("Локальному хранилищу нужны команда и бизнес-объект");
		}
		// The broker is created before the command's name is checked, so a business class without
		// a broker is reported as such even when the command is unknown.
		LocalObjectBroker broker = createBroker(command.getClassName());
		BusinessObject bo = (BusinessObject) data;
		if (SAVE.equalsIgnoreCase(command.getName())) {
			return broker.save(bo);
		}
		if (LOAD.equalsIgnoreCase(command.getName())) {
			return broker.load(bo);
		}
		if (DELETE.equalsIgnoreCase(command.getName())) {
			return Boolean.valueOf(broker.delete(bo));
		}
		throw new AuErrorException("Неизвестная команда локального хранилища: " + command.getName());
	}

	private LocalObjectBroker createBroker(String boClassName) throws AuException {
		String brokerClassName = getBrokerClassName(boClassName);
		if (!Util.isClassExists(brokerClassName)) {
			throw new AuErrorException("Нет локального хранилища для " + boClassName);
		}
		try {
			// A class that does not extend LocalObjectBroker fails the cast and is reported by the
			// catch below, along with a missing public no-argument constructor.
			LocalObjectBroker broker = (LocalObjectBroker) Class.forName(brokerClassName).getConstructor().newInstance();
			broker.setApplication(application);
			return broker;
		} catch (ReflectiveOperationException | ClassCastException e) {
			throw new AuErrorException("Не удалось создать " + brokerClassName + ": " + e, e);
		}
	}
}
