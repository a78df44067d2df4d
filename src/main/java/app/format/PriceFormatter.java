/*
 * Prints an integer as a dollar price, placing a point before its last two digits when it has
 * three or more characters.
 */
package app.format;

import app.spannable.Converter;

public class PriceFormatter implements Converter<Integer, String> {

  @Override public String convert(Integer integer) {

    StringBuilder priceBuilder = new StringBuilder();

    if(integer!=null){
      String price = String.valueOf(integer);
      priceBuilder.append("$");

      // 1234 gives $12.34, 100 gives $1.00, 50 gives $50, and null gives $0.
      if(price.length()>2){
        for(int i=0;i<price.length();i++){
          char c = price.charAt(i);
          priceBuilder.append(c);

          if(i==price.length()-3){
            priceBuilder.append(".");
          }
        }
      }else {
        priceBuilder.append(price);
      }

    }else {
      priceBuilder.append("$0");
    }

    return priceBuilder.toString();
  }
}
