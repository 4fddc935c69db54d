package compass.aurora.client.newui;

/**
 * Интерфейс для Классов, которые умеют что-то из себя создавать.
 */
public interface TransformerObject
{
}
