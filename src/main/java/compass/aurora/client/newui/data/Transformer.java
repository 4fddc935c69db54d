package compass.aurora.client.newui.data;

import compass.aurora.client.newui.widget.commands.BaseAction;

import core.aurora.client.newui.TableModelDescriptor;

/**
 * Переводит бизнес-объекты формы в модели её виджетов и обратно. Каждый виджет формы получает
 * свой источник данных (Datasource) через makeDatasource и дальше обращается к трансформеру по
 * имени этого источника.
 */
public interface Transformer {

	/**
	 * Загружает бизнес-объекты формы. param - параметр формы (обычно AuCriteria).
	 */
	void init(Object param) throws Exception;

	/**
	 * Создает источник данных для описателя виджета; null, если трансформер такого не знает.
	 */
	Datasource makeDatasource(TableModelDescriptor descriptor) throws Exception;

	/**
	 * Источник данных, созданный ранее под этим именем, или null.
	 */
	Datasource getDatasource(String dataSourceName);

	/**
	 * Заново строит данные источника из уже загруженных бизнес-объектов.
	 */
	void refresh(String dataSourceName, Object param) throws Exception;

	/**
	 * Перечитывает данные источника (обычно с сервера).
	 */
	void reload(String dataSourceName, Object param) throws Exception;

	/**
	 * Переносит изменения модели источника в бизнес-объект.
	 */
	void update(String dataSourceName, Object param) throws Exception;

	/**
	 * Проверяет данные источника, бросает исключение с текстом ошибки.
	 */
	void validate(String dataSourceName) throws Exception;

	/**
	 * Реакция на выбор элемента источника.
	 */
	void send(String dataSourceName) throws Exception;

	/**
	 * Сохраняет изменения.
	 */
	void save(String dataSourceName) throws Exception;

	/**
	 * Разрешено ли действие текущему пользователю при текущих данных.
	 */
	boolean checkRights(BaseAction action) throws Exception;

	/**
	 * Есть ли в данных несохраненные изменения.
	 */
	boolean isDataChanged();
}
