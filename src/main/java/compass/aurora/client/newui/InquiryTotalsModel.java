/*
 * Holds an order's totals as plain boxed fields with a getter and a setter each, and does no
 * computation or checking of its own. Every field starts as null, so a reader can tell a value
 * that was never set from zero, and each setter simply replaces the stored value. Counts are
 * Integers, amounts are Doubles, the warning is a Boolean and the delivery type is kept by name.
 */
package compass.aurora.client.newui;

@Deprecated
public class InquiryTotalsModel
{
  //Кол-во коробок
  private Integer totalCases;
  //Кол-во паллет в заказе
  private Integer totalPallets;
  //Вес
  private Double totalWeight;
  //Стоимость заказа
  private Double totalCost;
  //Объем заказа
  private Double totalVolume;
  //Объем эмиттеров
  private Double totalEmittersVolume;
  //Предупреждение по поводу вкусов
  private Boolean flavourWarning;
  //Сумма кредитного лимита
  private Double creditLimit;
  //Тип доставки
  private String deliveryTypeName;
  
  public Integer getTotalCases()
  {
    return totalCases;
  }
  public void setTotalCases(Integer totalCases)
  {
    this.totalCases = totalCases;
  }
  public Integer getTotalPallets()
  {
    return totalPallets;
  }
  public void setTotalPallets(Integer totalPallets)
  {
    this.totalPallets = totalPallets;
  }
  public Double getTotalWeight()
  {
    return totalWeight;
  }
  public void setTotalWeight(Double totalWeight)
  {
    this.totalWeight = totalWeight;
  }
  public Double getTotalCost()
  {
    return totalCost;
  }
  public void setTotalCost(Double totalCost)
  {
    this.totalCost = totalCost;
  }  
  public String getDeliveryTypeName()
  {
    return deliveryTypeName;
  }
  public void setDeliveryTypeName(String deliveryTypeName)
  {
    this.deliveryTypeName = deliveryTypeName;
  }
  public Double getCreditLimit()
  {
    return creditLimit;
  }
  public void setCreditLimit(Double creditLimit)
  {
    this.creditLimit = creditLimit;
  }
  public Double getTotalVolume()
  {
    return totalVolume;
  }
  public void setTotalVolume(Double totalVolume)
  {
    this.totalVolume = totalVolume;
  }
  public Double getTotalEmittersVolume()
  {
    return totalEmittersVolume;
  }
  public void setTotalEmittersVolume(Double totalEmittersVolume)
  {
    this.totalEmittersVolume = totalEmittersVolume;
  }  
  /**
   * Returns the boxed value, which stays null until set, so unboxing it in a condition before
   * setFlavourWarning is called throws NullPointerException.
   */
  public Boolean getFlavourWarning()
  {
    return flavourWarning;
  }
  public void setFlavourWarning(Boolean flavourWarning)
  {
    this.flavourWarning = flavourWarning;
  }  
}
